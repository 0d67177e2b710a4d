/*
 * Serializable query request carrying a column name, an integer query type and query content;
 * Lombok generates accessors, equals/hashCode and both constructors.
 */
package com.syrabex.data.dimension;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RequestModel implements Serializable {

    private static final long serialVersionUID = -2056474371349336975L;

    private String columnName;

    private Integer queryType;

    private String queryContent;

}
