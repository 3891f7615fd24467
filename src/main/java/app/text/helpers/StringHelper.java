package app.text.helpers;

import timber.log.Timber;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;


import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

/**
 * Static string and logging helpers. Null arguments are concatenated as the text "null" by Java
 * string conversion rather than throwing.
 */
public class StringHelper {
    /**
     * Concatene une chaine donnée avec une URI
     * @param prefix chaine qui préfixe l'URI
     * @param fileUri URI à concaténer
     * @return concaténation des deux
     */
    public static String concatUri(String prefix, Uri fileUri)
    {
        // concaténation de la chaine prefix à la chaine créée à partir de l'uri
        return prefix + fileUri;
    }


    /**
     * Calcule (value - floor) * scale + value2
     * @param value valeur d'entrée
     * @param floor valeur soustraite à l'entrée
     * @param scale facteur d'échelle
     * @param value2 valeur ajoutée au résultat
     * @return valeur transformée
     */
    public static float mapRange(float value, float floor, float scale, float value2)
    {
        // Example: value 5, floor 2, scale 3, value2 1 gives (5-2)*3+1 = 10.
        return (value-floor)*scale + value2;
    }

    /**
     * Additionne la longueur d'une chaine et une valeur
     * @param buffer chaine dont la longueur est prise
     * @param val valeur à ajouter à la longueur
     * @return longueur de la chaine plus val
     */
    public static int lengthPlus(String buffer, int val)
    {
        // addition de la taille du buffer et d'une valeur entière
        return String.valueOf(buffer).length() + val ;
    }

    /**
     * Concatene un préfixe, un fragment et un suffixe
     * @param prefix préfixe
     * @param sfrag fragment à concaténer
     * @param type suffixe
     * @return concaténation des trois
     */
    public static String concatFragment(String prefix, Fragment sfrag, String type)
    {
        // concatène les éléments donnés
        return prefix + sfrag +  type;
    }

    /**
     * Concatene deux chaines
     * @param prefix première chaine
     * @param type seconde chaine
     * @return concaténation des deux chaines
     */
    public static String concat(String prefix, String type)
    {
        // concatène les deux chaines données
        return prefix + type;
    }

    /**
     * Concatene trois chaines
     * @param prefix première chaine
     * @param base64 deuxième chaine
     * @param type troisième chaine
     * @return concaténation des trois chaines
     */
    public static String concat3(String prefix,  String base64, String type)
    {
        // concatène les trois chaines données
        return prefix + base64 + type;
    }

    /**
     * Concatene le préfixe avec un type
     * @param prefix préfixe
     * @param type type à concaténer
     * @return concaténation du préfixe avec le type
     */
    public static String concatType(String prefix, Type type)
    {
        // concatène les deux valeurs données
        return prefix + type;
    }

    /**
     * Concatene le préfixe avec une valeur donnée
     * @param prefix préfixe
     * @param val valeur à ajouter
     * @return concaténation du préfixe avec une valeur
     */
    public static String concatInt(String prefix, int val)
    {
        // concatène les deux valeurs données
        return prefix + val;
    }


    /**
     * Concatene le préfixe avec une valeur donnée
     * @param prefix préfixe
     * @param val valeur à ajouter
     * @return concaténation du préfixe avec une valeur
     */
    public static String concatLong(String prefix, long val)
    {
        // concatène les deux valeurs données
        return prefix + val;
    }

    /**
     * Ajoute un entier puis une chaine au builder
     * @param mStrength builder à compléter
     * @param mScaledStrength entier à ajouter
     * @param mStrengthUnit chaine à ajouter
     * @return contenu du builder
     */
    public static String appendIntAndString(StringBuilder mStrength, int mScaledStrength, String mStrengthUnit)
    {
        // Mutates the caller's builder, and the result includes whatever it already held, e.g.
        // builder "x", 3, "dB" gives "x3dB".
        return mStrength.append(mScaledStrength).append(mStrengthUnit).toString();
    }

    /**
     * Ajoute deux chaines au builder
     * @param mStrength builder à compléter
     * @param mScaledStrength première chaine à ajouter
     * @param o seconde chaine à ajouter
     * @return contenu du builder
     */
    public static String appendTwo(StringBuilder mStrength, String mScaledStrength, String o)
    {
        // concaténation des chaines au builder
        return mStrength.append(mScaledStrength).append(o).toString();
    }

    /**
     * num is only the initial capacity, not content; a negative num throws
     * NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithFour(int num, String value, String value2, String value3, String value4) {
        return new StringBuilder(num).append(value).append(value2).append(value3).append(value4);
    }

    /**
     * The builder is modified in place; the parser's position description goes before str.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder buffer, String str) {
        return buffer.append(parser.getPositionDescription()).append(str).toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending; a null str appends
     * "null".
     */
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithTwo(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    /**
     * Inflation uses viewGroup's context, which may differ from parent's; with attachToRoot false
     * the view comes back unattached.
     */
    public static View inflateView(ViewGroup viewGroup, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    public static String appendViewInfo(RecyclerView rv, StringBuilder builder) {
        return builder.append(rv).toString();
    }

    /**
     * The simple class name is appended twice, e.g. String, " vs ", "!" gives "String vs String!"
     * after any existing builder content.
     */
    public static String appendSimpleNames(Class cl, StringBuilder builder, String txt, String txt2) {
        return builder.append(cl.getSimpleName()).append(txt).append(cl.getSimpleName())
                .append(txt2).toString();
    }

    public static StringBuilder newBuilderWithThree(String s, String s2, String s3) {
        return new StringBuilder().append(s).append(s2).append(s3);
    }

    public static StringBuilder logAndAppend(String logTxt, Object[] args, String txt2) {
        Timber.d(logTxt, args);
        return new StringBuilder().append(txt2);
    }

    /**
     * num only sizes the builder; the warning is txt then err, logged under tag.
     */
    public static void logWarning(int num,  String txt, String err, String tag) {
        Log.w(tag, new StringBuilder(num).append(txt).append(err).toString());
    }

    /**
     * The tag is the last argument, s4; the message is s, s2, s3 in that order.
     */
    public static void logWarningWithTag(int buffer, String s, String s2, String s3, String s4) {
        Log.w(s4, new StringBuilder(buffer).append(s).append(s2).append(s3).toString());
    }

    public static void setDefaultItemAnimator(RecyclerView rv) {
        rv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The fragment's text stays appended to the caller's builder after logging.
     */
    public static void logFragment(StringBuilder builder, Fragment f, String tag) {
        builder.append(f);
        Log.d(tag, builder.toString());
    }

    /**
     * num only sizes the builder; the result is suffix followed by name.
     */
    public static String buildString(int num,  String suffix, String name) {
        return new StringBuilder(num).append(suffix).append(name).toString();
    }

    /**
     * Order is suffix, name, nr; num only sizes the builder.
     */
    public static String buildStringWithThree(int num, String suffix, String name, String nr) {
        return new StringBuilder(num).append(suffix).append(name).append(nr).toString();
    }
}
