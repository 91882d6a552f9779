package RalnoDex;

public interface FenveTia_2 {

    void kbYCDHl_translate();

    void onResume();

    void hVvC30C_translate();

    void ValsaRel(String eve, model.JsonModel attr, boolean isEver);

    void PeldaVo(boolean b);

    void yJCaQV1_translate();

    void onPause();
}
