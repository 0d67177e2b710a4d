/*
 * Takes one FactNewCarWtableCar record and reports a Boolean outcome, through either
 * handleTableCar or initWideTableByInsert.
 */
package com.syrabex.data.dimension.service;

import com.guazi.avro.newcar.carwtable.FactNewCarWtableCar;

public interface WideTableCarService {

    Boolean handleTableCar(FactNewCarWtableCar factNewCarWtableCar);

    String test();

    Boolean initWideTableByInsert(FactNewCarWtableCar factNewCarWtableCar);
}
