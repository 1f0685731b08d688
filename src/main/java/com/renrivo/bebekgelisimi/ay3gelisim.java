package com.renrivo.bebekgelisimi;

/** Month 3's development page. */
public class ay3gelisim extends GelisimSayfasi {
    public ay3gelisim() {
        super("3. Ay Gelişimi", R.string.ay3_gelisim);
    }
}
