package com.renrivo.bebekgelisimi;

/** Month 10's development page. */
public class ay10gelisim extends GelisimSayfasi {
    public ay10gelisim() {
        super("10. Ay Gelişimi", R.string.ay10_gelisim);
    }
}
