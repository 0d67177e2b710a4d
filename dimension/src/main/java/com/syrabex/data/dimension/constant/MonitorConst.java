/*
 * Shared constants for monitoring code: numeric level and config-id codes, spaced operator and
 * keyword fragments for building ES query strings, prefix and suffix pieces for per-stage names in
 * snake_case and camelCase, and batch and export limits.
 */
package com.syrabex.data.dimension.constant;

/**
 * @Description 监控常量类
 */
public class MonitorConst {

	/**
	 * These are boxed Integer objects, so compare them with equals rather than ==; == only matches
	 * here because values from -128 to 127 are cached.
	 */
	public static final Integer ZERO = 0;
	public static final Integer ONE = 1;
	public static final Integer MINUS_ONE = -1;
	/**
	 * LEVEL_ALL shares the value 1 with ONE, so a level stored as a plain number cannot tell them
	 * apart.
	 */
	public static final Integer LEVEL_ALL = 1;// 全局
	public static final Integer LEVEL_STATUS = 2;// 状态
	public static final Integer LEVEL_TYPE = 3;// 类型
	public static final Integer THREAD_QUERY_TIMEOUT = 10;// 线程查询超时时间

	public static final Integer SEND_CAR_CONFIG_ID_NUMBER = 3;// 车俩配送的节点个数
	public static final Integer LAST_PAID_SEND_CAR_CONFIG_ID = 6;// 车俩配送的第二次付款节点

	/**
	 * Each getter returns the same private array instance, not a copy, so callers must treat it as
	 * read-only or every later caller sees the change.
	 */
	private static final Integer[] FIRST_PAID_CONFIG_ID = { 2, 43 }; // 第一次付款计划
	public static Integer[] getFirstPaidConfigIds() {return FIRST_PAID_CONFIG_ID;}
	private static final Integer[] SEND_CAR_CONFIG_ID = { 3 }; // 配送节点
	public static Integer[] getSendCarConfigIds() {return SEND_CAR_CONFIG_ID;}
	private static final Integer[] RECEIVE_CERTIFICATE_CONFIG_IDS = { 12, 13 }; // 收证起投计划
	public static Integer[] getReceiveCertificateConfigIds() {return RECEIVE_CERTIFICATE_CONFIG_IDS;}
	private static final Integer[] ENTER_RECEIPT_CONFIG_IDS = { 17, 18 }; // 入账计划
	public static Integer[] getEnterReceiptConfigIds() {return ENTER_RECEIPT_CONFIG_IDS;}
	private static final Integer[] ENTER_WAREHOUSE_CONFIG_ID = { 4, 5 }; // 入库计划
	public static Integer[] getEnterWarehouseConfigIds() {return ENTER_WAREHOUSE_CONFIG_ID;}

	// ES拼接符号
	public static final String JAVA_EQUALS = " = ";
	/**
	 * Operators and connectives are padded with spaces so fragments can be appended directly, for
	 * example "a" + JAVA_EQUALS + QUOTE + "x" + QUOTE gives a = 'x'; brackets, quote and comma
	 * have no padding.
	 */
	public static final String JAVA_NOT_EQUALS = " != ";
	public static final String GREATER_THAN = " > ";
	public static final String LESS_THAN = " < ";
	public static final String LEFT_BRACE = "(";
	public static final String RIGHT_BRACE = ")";
	public static final String AND = " and ";
	public static final String OR = " or ";
	public static final String QUOTE = "'";
	public static final String COMMA = ",";
	public static final String PLUS_SYMBOL = " + ";
	public static final String MINUS_SYMBOL = " - ";
	/**
	 * Unlike SORT_ASC and SORT_DESC, these keywords and field names have no surrounding spaces.
	 */
	public static final String ES_SELECT = "select";
	public static final String ES_QUERY = "query";
	public static final String ES_FILTER = "filter";
	public static final String ES_SORT = "sort";
	public static final String SORT_ASC = " asc ";
	public static final String SORT_DESC = " desc ";
	public static final String ORDER_ID = "order_id";
	public static final String WAREHOUSE_ID = "warehouse_id";

	/**
	 * Joining prefix, a stage number and a suffix gives a snake_case name, for example
	 * "fulfillment_plans_" + 3 + "_status" gives fulfillment_plans_3_status.
	 */
	public static final String PREFIX_STAGE = "fulfillment_plans_";
	public static final String SUFFIX_STAGE_STATUS = "_status";
	public static final String SUFFIX_STAGE_IS_TRACE = "_is_trace";
	public static final String SUFFIX_STAGE_START_TIME = "_start_time";
	public static final String SUFFIX_STAGE_EXPECT_END_TIME = "_expected_time";
	public static final String SUFFIX_STAGE_FINISH_TIME = "_finish_time";
	public static final String SUFFIX_STAGE_DUTY_EMAIL = "_responder_pre_email";
	public static final String SUFFIX_STAGE_DUTY_NAME = "_responder_name";
	public static final String SUFFIX_STAGE_DUTY_PHONE = "_responder_phone";
	/**
	 * The camelCase set mirrors the snake_case suffixes in the same order, so "fulfillmentPlans" +
	 * 3 + "Status" gives fulfillmentPlans3Status.
	 */
	public static final String PREFIX_STAGE_JAVA = "fulfillmentPlans";
	public static final String SUFFIX_STAGE_STATUS_JAVA = "Status";
	public static final String SUFFIX_STAGE_IS_TRACE_JAVA = "IsTrace";
	public static final String SUFFIX_STAGE_START_TIME_JAVA = "StartTime";
	public static final String SUFFIX_STAGE_EXPECT_END_TIME_JAVA = "ExpectedTime";
	public static final String SUFFIX_STAGE_FINISH_TIME_JAVA = "FinishTime";
	public static final String SUFFIX_STAGE_DUTY_EMAIL_JAVA = "ResponderPreEmail";
	public static final String SUFFIX_STAGE_DUTY_NAME_JAVA = "ResponderName";
	public static final String SUFFIX_STAGE_DUTY_PHONE_JAVA = "ResponderPhone";
	
	/**
	 * 监控接口至多查询的VIN数量
	 */
	public static final Integer VIN_QUERY_BATCH_NUM = 200;
	/**
	 * 分组查询城市数量
	 */
	public static final Integer CITY_QUERY_BATCH_NUM = 50;
	/**
	 * 导出文件至多行数
	 */
	public static final Integer MAX_EXPORT_SIZE = 5000;

    /**
     * 工作日计算的参考组名称
     */
    public static final String WORKING_DAY_GROUP_NAME = "hq";
}
