/*
 * Both classes are empty, with no fields, methods or state.
 */
package Gg0iEyH_translate;

/** Holder of the owner type of TelreTia.Payload.Info; the payload names none of its fields. */
public class galleFen_2 {

  public static class ValsaRel_2 {
  }
}
