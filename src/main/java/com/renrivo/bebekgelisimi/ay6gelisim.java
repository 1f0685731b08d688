package com.renrivo.bebekgelisimi;

/** Month 6's development page. */
public class ay6gelisim extends GelisimSayfasi {
    public ay6gelisim() {
        super("6. Ay Gelişimi", R.string.ay6_gelisim);
    }
}
