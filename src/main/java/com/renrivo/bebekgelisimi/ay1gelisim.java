package com.renrivo.bebekgelisimi;

/** Month 1's development page. */
public class ay1gelisim extends GelisimSayfasi {
    public ay1gelisim() {
        super("1. Ay Gelişimi", R.string.ay1_gelisim);
    }
}
