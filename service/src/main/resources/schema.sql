-- 车辆宽表: MonitorDetailDoc 的字段, ESMatchEnum 的阶段字段, 以及各监控节点的计划字段
create table if not exists xinche_wtable_car (
    car_id int primary key,
    stock_car_id int,
    car_vin varchar(64),
    brand_id int,
    changshang_id int,
    chexi_id int,
    chexing_id int,
    sku_id int,
    sku_code varchar(64),
    sku_name varchar(255),
    created_at bigint,
    order_id int,
    order_user_id int,
    order_user_name varchar(64),
    order_city_id int,
    plate_city_id int,
    is_car_has_certificate int,
    certificate_status int,
    is_car_has_receipt int,
    receipt_type int,
    purchase_id int,
    purchase_detail_id int,
    contract_id int,
    contract_code varchar(64),
    purchase_type int,
    purchase_order_status int,
    purchase_order_create_user_id int,
    purchase_order_create_user varchar(64),
    unit_price numeric(16, 2),
    real_plan_id int,
    real_plan_vid int,
    real_plan_name varchar(255),
    review_at bigint,
    first_paid_time bigint,
    last_paid_time bigint,
    fund_form int,
    company_id int,
    pay_company_id int,
    payee_id int,
    has_supplier int,
    supplier_id int,
    warehouse_id int,
    region_id int,
    stock_status int,
    purchase_storage_id int,
    purchase_storage_region_id int,
    four_s_id int,
    source_channel int,
    car_delivery_month_business_no int,
    component_business_no int,
    is_delete int not null default 0
);

do $$
declare
    stage text;
    config_id int;
begin
    -- 阶段字段, start_tine 是 ESMatchEnum 的拼写
    foreach stage in array array['first_paid', 'send_car', 'receive_certificate', 'enter_receipt', 'warehouse'] loop
        execute format('alter table xinche_wtable_car'
            ' add column if not exists %1$s_stage_status int,'
            ' add column if not exists %1$s_stage_start_tine bigint,'
            ' add column if not exists %1$s_stage_expect_end_time bigint,'
            ' add column if not exists %1$s_stage_duty_user_id int,'
            ' add column if not exists %1$s_stage_is_trace int', stage);
    end loop;
    -- ConfigGroupEnum 的节点计划字段
    foreach config_id in array array[1, 2, 3, 4, 5, 12, 13, 17, 18, 27, 28, 42, 43, 44, 45] loop
        execute format('alter table xinche_wtable_car'
            ' add column if not exists fulfillment_plans_%1$s_status int,'
            ' add column if not exists fulfillment_plans_%1$s_is_trace int,'
            ' add column if not exists fulfillment_plans_%1$s_start_time bigint,'
            ' add column if not exists fulfillment_plans_%1$s_expected_time bigint,'
            ' add column if not exists fulfillment_plans_%1$s_finish_time bigint,'
            ' add column if not exists fulfillment_plans_%1$s_responder_pre_email varchar(128),'
            ' add column if not exists fulfillment_plans_%1$s_responder_name varchar(64),'
            ' add column if not exists fulfillment_plans_%1$s_responder_phone varchar(32)', config_id);
    end loop;
end
$$;

-- 节点负责人配置
create table if not exists config_team (
    id serial primary key,
    config_id int,
    sku_id int,
    city_id int,
    department_id int,
    department_name varchar(128),
    warehouse_id int,
    responder_ad_name varchar(64),
    responder_name varchar(64),
    created_at timestamp,
    updated_at timestamp,
    is_delete int not null default 0
);
