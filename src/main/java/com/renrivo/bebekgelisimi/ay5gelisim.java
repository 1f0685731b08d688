package com.renrivo.bebekgelisimi;

/** Month 5's development page. */
public class ay5gelisim extends GelisimSayfasi {
    public ay5gelisim() {
        super("5. Ay Gelişimi", R.string.ay5_gelisim);
    }
}
