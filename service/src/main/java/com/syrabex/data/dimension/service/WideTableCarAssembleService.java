/*
 * Maps between car ids and related keys: warehouse, SKU, purchase and purchase-detail ids each
 * yield a list of car ids, while one car id yields a single SKU id.
 */
package com.syrabex.data.dimension.service;

import java.util.List;

public interface WideTableCarAssembleService {

    List<Integer> getCarIdsByWarehouseId(Integer warehouseId);

    Integer getSkuIdByCarId(Integer carId);

    List<Integer> getCarIdsBySkuId(Integer skuId);

    List<Integer> getCarIdsByPurchaseId(Integer purchaseId);

    List<Integer> getCarIdsByPurchaseDetailId(Integer purchaseDetailId);
}
