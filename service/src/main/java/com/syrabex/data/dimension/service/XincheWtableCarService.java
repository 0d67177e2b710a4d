/*
 * Upserts a XincheWtableCar entity and looks up integer primary keys in a named table by a
 * relation value.
 */
package com.syrabex.data.dimension.service;

import com.syrabex.data.model.postgresql.entity.XincheWtableCar;

import java.util.List;

public interface XincheWtableCarService {

    boolean upsert(XincheWtableCar xincheWtableRecord);

    List<Integer> getPriKeysByRelationKey(String keyName, String tableName,Object relationValue );
}
