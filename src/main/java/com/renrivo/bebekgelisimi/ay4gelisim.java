package com.renrivo.bebekgelisimi;

/** Month 4's development page. */
public class ay4gelisim extends GelisimSayfasi {
    public ay4gelisim() {
        super("4. Ay Gelişimi", R.string.ay4_gelisim);
    }
}
