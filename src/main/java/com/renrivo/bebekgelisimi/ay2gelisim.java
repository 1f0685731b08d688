package com.renrivo.bebekgelisimi;

/** Month 2's development page. */
public class ay2gelisim extends GelisimSayfasi {
    public ay2gelisim() {
        super("2. Ay Gelişimi", R.string.ay2_gelisim);
    }
}
