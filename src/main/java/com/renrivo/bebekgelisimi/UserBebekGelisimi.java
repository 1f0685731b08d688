/*
 * Plain data holder for one board user, with userName, password, yetki and kayitTarihi all kept as
 * strings. It has no logic of its own. The full constructor sets all four fields at once. Each
 * getter returns whatever the matching setter or constructor last stored, or null if nothing was
 * ever set.
 */
package com.renrivo.bebekgelisimi;

/**
 * Board user stored under BbkGlsmUsers. The no-arg constructor and getter/setter pairs let the
 * database map snapshots to this class.
 */
public class UserBebekGelisimi {

    private String userName;
    private String password;
    private String yetki;
    private String kayitTarihi;

    public UserBebekGelisimi() { }

    public UserBebekGelisimi(String userName, String password, String yetki, String kayitTarihi) {
        this.userName = userName;
        this.password = password;
        this.yetki = yetki;
        this.kayitTarihi = kayitTarihi;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getYetki() {
        return yetki;
    }

    public void setYetki(String yetki) {
        this.yetki = yetki;
    }

    public String getKayitTarihi() {
        return kayitTarihi;
    }

    public void setKayitTarihi(String kayitTarihi) {
        this.kayitTarihi = kayitTarihi;
    }
}
