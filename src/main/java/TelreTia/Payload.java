/*
 * Plain data holder for an id, an int status, an Info with owner and name, and a list of Item
 * records that each carry their own status. All fields are public and there is no logic.
 */
package TelreTia;

import DQpXWsL_translate.zfKlqLs_translate_2;

import Gg0iEyH_translate.galleFen_2;

import java.util.List;

public class Payload {

  @zfKlqLs_translate_2("")
  public Info info;

  @zfKlqLs_translate_2("")
  public long id;

  @zfKlqLs_translate_2("")
  public int status;

  @zfKlqLs_translate_2("")
  public List<Item> items;

  /**
   * Info is a non-static inner class, like Item below, so each instance needs an enclosing Payload
   * instance.
   */
  public class Info {

    @zfKlqLs_translate_2("")
    public galleFen_2.ValsaRel_2 owner;

    @zfKlqLs_translate_2("")
    public String name;
  }

  public class Item {

    @zfKlqLs_translate_2("")
    public String title;

    @zfKlqLs_translate_2("")
    public String url;

    @zfKlqLs_translate_2("")
    public String name;

    @zfKlqLs_translate_2("")
    public long id;

    @zfKlqLs_translate_2("")
    public int status;

    @zfKlqLs_translate_2("")
    public String description;
  }
}
