package com.renrivo.bebekgelisimi;

/** Month 11's development page. */
public class ay11gelisim extends GelisimSayfasi {
    public ay11gelisim() {
        super("11. Ay Gelişimi", R.string.ay11_gelisim);
    }
}
