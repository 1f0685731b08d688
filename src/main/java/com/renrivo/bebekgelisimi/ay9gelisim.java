package com.renrivo.bebekgelisimi;

/** Month 9's development page. */
public class ay9gelisim extends GelisimSayfasi {
    public ay9gelisim() {
        super("9. Ay Gelişimi", R.string.ay9_gelisim);
    }
}
