package com.fenvaro.jkdservice.ui.activity.drug;

import com.fenvaro.jkdservice.bean.entity.DrugEntity;

import java.util.Comparator;

/**
 * Orders drugs by their pinyin letters, A to Z, with the "#" group last.
 */
public class PinyinComparator implements Comparator<DrugEntity> {

    @Override
    public int compare(DrugEntity o1, DrugEntity o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        if (other1 || other2) {
            return Boolean.compare(other1, other2);
        }
        return o1.getLetters().compareTo(o2.getLetters());
    }
}
