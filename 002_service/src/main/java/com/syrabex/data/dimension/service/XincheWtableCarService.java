package com.syrabex.data.dimension.service;

import com.syrabex.data.model.postgresql.entity.XincheWtableCar;

import java.util.List;

public interface XincheWtableCarService {

    /**
     * Argument order differs from WideTableService: keyName comes first here. Swapping two String
     * arguments still compiles.
     */
    boolean upsert(XincheWtableCar xincheWtableRecord);

    List<Integer> getPriKeysByRelationKey(String keyName, String tableName,Object relationValue );
}
