package app.ads.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Assigns server parameters, given as key-value pairs, to the public fields
 * of subclasses that are annotated with {@link Option}.
 */
@Deprecated
public class ServerOptions {

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Option {

        /**
         * The name of the option. Parameters passed in will have keys matching
         * this name.
         */
        String name();

        /**
         * If {@code true}, requires the parameter to be present, throwing an
         * {@link OptionException} if it isn't. If {@code false}, does not
         * throw an error if the option is absent.
         */
        boolean required() default true;
    }

    @SuppressWarnings("serial")
    public static final class OptionException extends Exception {

        public OptionException(String s) {
            super(s);
        }
    }

    /**
     * Applies parameters specified by the key-value pairs in {@code
     * options} to their corresponding fields in {@code this}.
     */
    public void setOptions(Map<String, String> options) throws OptionException {

        // Map@Options in this class by name.
        Map<String, Field> unsetFields = new HashMap<String, Field>();
        // getFields returns only public fields, inherited ones included; annotated non-public
        // fields are never set.
        for (Field f : getClass().getFields()) {
            Option o = f.getAnnotation(Option.class);
            if (o != null) {
                // When two fields share a name, the later one replaces the earlier, and getFields
                // gives no fixed order.
                unsetFields.put(o.name(), f);
            }
        }

        // Match Options against the server parameters.
        for (Map.Entry<String, String> e : options.entrySet()) {
            // Set the corresponding field, if available.
            Field f = unsetFields.remove(e.getKey());
            // remove lets each field match at most once; whatever stays in unsetFields is still
            // unset afterwards.
            if (f != null) {
                try {
                    // Only String-typed, non-final fields can accept the value. On failure the
                    // field is already removed, so it is not reported as missing.
                    f.set(this, e.getValue());
                    continue;
                } catch (IllegalAccessException ex) {
                } catch (IllegalArgumentException ex) {
                    // Falling through means the parameter could not be assigned.
                }
            }
        }

        // Throw an exception if there are any required fields that haven't
        // been initialized.
        StringBuilder missingOptionNames = new StringBuilder();
        // Unset optional fields keep their current values; only unset required ones are reported.
        for (Field f : unsetFields.values()) {
            if (f.getAnnotation(Option.class).required()) {
                if (missingOptionNames.length() > 0) {
                    missingOptionNames.append(", ");
                }
                missingOptionNames.append(f.getAnnotation(Option.class).name());
            }
        }
        if (missingOptionNames.length() > 0) {
            // Example message: "Required server option(s) missing: a, b", listing every missing
            // name at once.
            throw new OptionException("Required server option(s) missing: " + missingOptionNames);
        }
    }
}
