/*
 * Field annotation that carries a JSON key; it is kept at runtime so the key can be read by
 * reflection.
 */
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a model field. The names are hidden (""), so this is not Gson's
 * SerializedName (Gson refuses two fields named "" in one class): Gson names the fields by
 * their Java names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonName {
    /**
     * The key used for the annotated field in JSON.
     */
    String value();
}
