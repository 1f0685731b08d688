/*
 * Holds one blog topic for Firebase Realtime Database: the public no-argument constructor and
 * getter/setter pairs let the database map it to and from records. The five-argument constructor
 * sets timestamp to ServerValue.TIMESTAMP, which the server replaces with its own time when the
 * object is written. The six-argument constructor takes any timestamp value directly.
 */
package com.renrivo.bebekgelisimi;

import com.google.firebase.database.ServerValue;

public class BlogKonu {

    private String konuBasligi;
    private String konuId;
    private Object timestap;
    private String konuKullanici;
    private String konuText;
    private String yorumSayisi;
    private Object timestamp;

    public String getKonuBasligi() {
        return konuBasligi;
    }

    public void setKonuBasligi(String konuBasligi) {
        this.konuBasligi = konuBasligi;
    }

    public String getKonuId() {
        return konuId;
    }

    public void setKonuId(String konuId) {
        this.konuId = konuId;
    }

    public Object getTimestap() {
        return timestap;
    }

    public void setTimestap(Object timestap) {
        this.timestap = timestap;
    }

    public String getKonuKullanici() {
        return konuKullanici;
    }

    public void setKonuKullanici(String konuKullanici) {
        this.konuKullanici = konuKullanici;
    }

    public String getKonuText() {
        return konuText;
    }

    public void setKonuText(String konuText) {
        this.konuText = konuText;
    }

    public String getYorumSayisi() {
        return yorumSayisi;
    }

    public void setYorumSayisi(String yorumSayisi) {
        this.yorumSayisi = yorumSayisi;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public BlogKonu() { }

    /**
     * The argument order differs from the five-argument constructor: text comes second and id
     * fourth, so callers must match each order exactly.
     */
    public BlogKonu(String konuBasligi, String konuText, String konuKullanici, String konuId, String yorumSayisi, Object timestamp) {
        this.konuBasligi = konuBasligi;
        this.konuText = konuText;
        this.konuKullanici = konuKullanici;
        this.konuId = konuId;
        this.yorumSayisi = yorumSayisi;
        this.timestamp = timestamp;
    }

    /**
     * The comment count yorumSayisi is kept as a String in both constructors.
     */
    public BlogKonu(String konuBasligi, String konuId, String konuKullanici, String konuText, String yorumSayisi) {
        this.konuBasligi = konuBasligi;
        this.konuId = konuId;
        this.konuKullanici = konuKullanici;
        this.konuText = konuText;
        this.yorumSayisi = yorumSayisi;
        this.timestamp = ServerValue.TIMESTAMP;
    }
}
