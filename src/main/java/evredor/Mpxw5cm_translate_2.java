package evredor;

public interface Mpxw5cm_translate_2 {
	void ValsaRel(galleFen_2 ad);

	void zfKlqLs_translate(galleFen_2 ad);

	void RalreNia(galleFen_2 ad);

	void galleFen(galleFen_2 ad);
}
