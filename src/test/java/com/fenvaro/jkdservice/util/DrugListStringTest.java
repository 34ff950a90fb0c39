/*
 * Checks how DrugListString.drugListStr turns a list of DrugEntity into JSON array text: one
 * object per drug, in list order, with the entity's fields under other key names and any field
 * never set left out.
 */
package com.fenvaro.jkdservice.util;

import static org.junit.Assert.assertEquals;

import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrugListStringTest {

    @Test
    public void eachDrugBecomesAnObjectWithItsSerialAndWithoutTheFieldsLeftEmpty() {
        // A drugType 1 entry with maker, spec and amount: sccj goes out as manufacturer, ypgg as
        // specification and number as ypsl.
        DrugEntity herb = new DrugEntity();
        herb.setYpmc("当归");
        herb.setSccj("同仁堂");
        herb.setYpgg("10g");
        herb.setYpxh("2001");
        herb.setDrugType("1");
        herb.setNumber("10");
        // A drugType 0 entry with dosing: day becomes daysNum, jl ypjl, jldw doseUnit, yf usage
        // and pl frequency.
        DrugEntity western = new DrugEntity();
        western.setYpmc("布洛芬缓释胶囊");
        western.setYpxh("1002");
        western.setDrugType("0");
        western.setDay("3");
        western.setJl("0.3");
        western.setJldw("mg");
        western.setYf("1");
        western.setPl("qd");
        western.setNumber("1");

        // The whole string is compared, so the alphabetical order of the keys in each object is
        // checked too.
        assertEquals("[{\"drugType\":\"1\",\"manufacturer\":\"同仁堂\",\"specification\":\"10g\",\"ypmc\":\"当归\",\"ypsl\":\"10\",\"ypxh\":\"2001\"},"
                        + "{\"daysNum\":\"3\",\"doseUnit\":\"mg\",\"drugType\":\"0\",\"frequency\":\"qd\",\"usage\":\"1\",\"ypjl\":\"0.3\","
                        + "\"ypmc\":\"布洛芬缓释胶囊\",\"ypsl\":\"1\",\"ypxh\":\"1002\"}]",
                DrugListString.drugListStr(Arrays.asList(herb, western)));
    }
}
