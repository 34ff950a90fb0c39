package com.fenvaro.jkdservice.ui.activity.drug;

import com.fenvaro.jkdservice.bean.entity.DrugEntity;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.List;

/**
 * 药品名转拼音
 */
public class PinyinUtils {

    /**
     * Sets each drug's letters to the upper-case pinyin of its name, e.g. 当归 → "DANGGUI", or to
     * "#" when the name does not start with a letter or a Chinese character. Returns the same list.
     */
    public static List<DrugEntity> setLetters(List<DrugEntity> drugs) {
        for (DrugEntity drug : drugs) {
            StringBuilder pinyin = new StringBuilder();
            for (char c : drug.getYpmc().toCharArray()) {
                pinyin.append(Pinyin.toPinyin(c));
            }
            String letters = pinyin.toString().toUpperCase();
            drug.setLetters(letters.matches("[A-Z].*") ? letters : "#");
        }
        return drugs;
    }
}
