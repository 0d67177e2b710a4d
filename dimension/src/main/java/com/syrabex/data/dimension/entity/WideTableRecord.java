/*
 * Serializable carrier for one wide-table update; its public fields start null and are unchecked.
 */
package com.syrabex.data.dimension.entity;

import java.io.Serializable;
import java.util.Map;

public class WideTableRecord implements Serializable {
    public String wideTable;//操作的表名
    public String priKey;//更新操作的主键
    public Map<String,Object> data;//更新操作的数据
}
