package com.renrivo.bebekgelisimi;

/** Month 8's development page. */
public class ay8gelisim extends GelisimSayfasi {
    public ay8gelisim() {
        super("8. Ay Gelişimi", R.string.ay8_gelisim);
    }
}
