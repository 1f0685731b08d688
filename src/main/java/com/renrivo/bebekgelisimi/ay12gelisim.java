package com.renrivo.bebekgelisimi;

/** Month 12's development page. */
public class ay12gelisim extends GelisimSayfasi {
    public ay12gelisim() {
        super("12. Ay Gelişimi", R.string.ay12_gelisim);
    }
}
