/*
 * A Parcelable holder for one drug entry made of thirteen string fields, each with a plain getter
 * and setter. writeToParcel and CREATOR move every field through a Parcel in one fixed order, so
 * an entry can travel in an Intent or Bundle and come back with the same values. equals and
 * hashCode both cover all thirteen fields. Two entries are equal only when every field matches,
 * with null matching null.
 */
package com.fenvaro.jkdservice.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 用药
 */

public class DrugEntity implements Parcelable {

    private String ypmc;
    /**
     * Nothing in this class derives this from ypmc. It is only set through setLetters or read back
     * from a Parcel, so callers must keep the two consistent.
     */
    private String letters;// 名称的大写拼音，索引栏按其首字母分组

    private String ypdw;
    private String jl;
    private String jldw;
    private String yf;
    private String pl;
    private String day;
    private String number;// 数量

    private String sccj; // 厂家
    private String ypgg; // 规格
    private String drugType; // 类型
    private String ypxh; // ID

    /**
     * CREATOR uses this no-argument constructor and then fills the private fields directly, so no
     * setter runs while unparcelling.
     */
    public DrugEntity() {
    }


    public void setYpxh(String ypxh) {
        this.ypxh = ypxh;
    }

    public String getYpxh() {
        return ypxh;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setYpdw(String ypdw) {
        this.ypdw = ypdw;
    }

    public void setJl(String jl) {
        this.jl = jl;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

    public void setYf(String yf) {
        this.yf = yf;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getYpdw() {
        return ypdw;
    }

    public String getJl() {
        return jl;
    }

    public String getJldw() {
        return jldw;
    }

    public String getYf() {
        return yf;
    }

    public String getPl() {
        return pl;
    }

    public String getDay() {
        return day;
    }

    public String getNumber() {
        return number;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setYpmc(String ypmc) {
        this.ypmc = ypmc;
    }

    public void setSccj(String sccj) {
        this.sccj = sccj;
    }

    public void setYpgg(String ypgg) {
        this.ypgg = ypgg;
    }

    public String getYpmc() {
        return ypmc;
    }

    public String getSccj() {
        return sccj;
    }

    public String getYpgg() {
        return ypgg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the Parcel layout. createFromParcel reads the fields back in exactly
        // this order, from letters through ypxh. Adding, removing or reordering a field must be
        // done in both places, or every later value lands in the wrong field.
        dest.writeString(this.letters);
        dest.writeString(this.sccj);
        dest.writeString(this.ypgg);
        dest.writeString(this.ypmc);
        dest.writeString(this.ypdw);
        dest.writeString(this.jl);
        dest.writeString(this.jldw);
        dest.writeString(this.yf);
        dest.writeString(this.pl);
        dest.writeString(this.day);
        dest.writeString(this.number);
        dest.writeString(this.drugType);
        dest.writeString(this.ypxh);
    }


    /**
     * Android's Parcelable contract looks this field up by the exact name CREATOR. Renaming it or
     * making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<DrugEntity> CREATOR = new Parcelable.Creator<DrugEntity>() {
        @Override
        public DrugEntity createFromParcel(Parcel source) {
            DrugEntity drugEntity = new DrugEntity();
            // The reads mirror writeToParcel one to one: thirteen readString calls for thirteen
            // writeString calls.
            drugEntity.letters = source.readString();
            drugEntity.sccj = source.readString();
            drugEntity.ypgg = source.readString();
            drugEntity.ypmc = source.readString();
            drugEntity.ypdw = source.readString();
            drugEntity.jl = source.readString();
            drugEntity.jldw = source.readString();
            drugEntity.yf = source.readString();
            drugEntity.pl = source.readString();
            drugEntity.day = source.readString();
            drugEntity.number = source.readString();
            drugEntity.drugType = source.readString();
            drugEntity.ypxh = source.readString();
            return drugEntity;
        }

        @Override
        public DrugEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new DrugEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DrugEntity that = (DrugEntity) o;
        // Every field is compared with Objects.equals, so null fields are handled, and two entries
        // with all fields null are equal. Because all fields are mutable, changing one after the
        // entry is stored in a HashSet or used as a HashMap key leaves it unfindable.
        return Objects.equals(letters, that.letters) &&
                Objects.equals(ypmc, that.ypmc) &&
                Objects.equals(sccj, that.sccj) &&
                Objects.equals(ypgg, that.ypgg) &&
                Objects.equals(ypdw, that.ypdw) &&
                Objects.equals(jl, that.jl) &&
                Objects.equals(jldw, that.jldw) &&
                Objects.equals(yf, that.yf) &&
                Objects.equals(pl, that.pl) &&
                Objects.equals(day, that.day) &&
                Objects.equals(number, that.number) &&
                Objects.equals(drugType, that.drugType) &&
                Objects.equals(ypxh, that.ypxh);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal entries always share a
        // hash. Any field added to one method must be added to the other.
        return Objects.hash(letters, ypmc, sccj, ypgg, ypdw, jl, jldw, yf, pl, day, number, drugType, ypxh);
    }
}
