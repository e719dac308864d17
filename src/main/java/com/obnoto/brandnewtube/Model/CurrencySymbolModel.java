/*
 * Maps a JSON object keyed by currency codes to one String field per code, read and written
 * through matching getters and setters. Each value is stored as sent, and any of the ten codes the
 * JSON lacks leaves its field null. Keys other than these ten have no field and are not kept.
 */
package com.obnoto.brandnewtube.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencySymbolModel {

    @SerializedName("USD")
    @Expose
    private String usd;
    @SerializedName("EUR")
    @Expose
    private String eur;
    @SerializedName("JPY")
    @Expose
    private String jpy;
    /**
     * The field name differs from its key, but the getter and setter are named after the key, so
     * callers use getTRY and setTRY.
     */
    @SerializedName("TRY")
    @Expose
    private String lira;
    @SerializedName("GBP")
    @Expose
    private String gbp;
    @SerializedName("RUB")
    @Expose
    private String rub;
    @SerializedName("PLN")
    @Expose
    private String pln;
    @SerializedName("ILS")
    @Expose
    private String ils;
    @SerializedName("BRL")
    @Expose
    private String brl;
    /**
     * A JSON number or boolean for any of these keys is stored as its text, while an object or
     * array makes Gson throw a syntax exception for the whole parse.
     */
    @SerializedName("INR")
    @Expose
    private String inr;

    public String getUSD() {
        return usd;
    }

    public void setUSD(String usd) {
        this.usd = usd;
    }

    public String getEUR() {
        return eur;
    }

    public void setEUR(String eur) {
        this.eur = eur;
    }

    public String getJPY() {
        return jpy;
    }

    public void setJPY(String jpy) {
        this.jpy = jpy;
    }

    public String getTRY() {
        return lira;
    }

    public void setTRY(String lira) {
        this.lira = lira;
    }

    public String getGBP() {
        return gbp;
    }

    public void setGBP(String gbp) {
        this.gbp = gbp;
    }

    public String getRUB() {
        return rub;
    }

    public void setRUB(String rub) {
        this.rub = rub;
    }

    public String getPLN() {
        return pln;
    }

    public void setPLN(String pln) {
        this.pln = pln;
    }

    public String getILS() {
        return ils;
    }

    public void setILS(String ils) {
        this.ils = ils;
    }

    public String getBRL() {
        return brl;
    }

    public void setBRL(String brl) {
        this.brl = brl;
    }

    public String getINR() {
        return inr;
    }

    public void setINR(String inr) {
        this.inr = inr;
    }

}
