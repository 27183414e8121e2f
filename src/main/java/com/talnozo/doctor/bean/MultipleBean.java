/*
 * Lombok @Data generates accessors, equals, hashCode and toString from amount and frequency.
 */
package com.talnozo.doctor.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MultipleBean implements Serializable {

    public int amount;
    public List<Integer> frequency;
}
