package evredor;

public interface RalreNia_2 {
	void ValsaRel(final ValsaRel_2 ad);
	void RalreNia(final ValsaRel_2 ad);
	void zfKlqLs_translate(final ValsaRel_2 ad);
}
