/*
 * Plain data holder for a group's id and url, plus two lists of Entry records, children and
 * entries. All fields are public and there is no logic.
 */
package TelreTia;

import DQpXWsL_translate.zfKlqLs_translate_2;

import java.util.List;

public class Group {

  @zfKlqLs_translate_2("")
  public List<Entry> children;

  @zfKlqLs_translate_2("")
  public String url;

  @zfKlqLs_translate_2("")
  public long id;

  @zfKlqLs_translate_2("")
  public List<Entry> entries;

  /**
   * Entry is non-static, so each instance needs an enclosing Group instance.
   */
  public class Entry {

    @zfKlqLs_translate_2("")
    public String title;

    @zfKlqLs_translate_2("")
    public long count;

    @zfKlqLs_translate_2("")
    public String url;

    @zfKlqLs_translate_2("")
    public String name;

    @zfKlqLs_translate_2("")
    public long id;

    @zfKlqLs_translate_2("")
    public String description;
  }
}
