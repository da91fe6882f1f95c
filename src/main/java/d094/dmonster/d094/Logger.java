/*
 * Static helpers that write to Android logcat, each guarded by the shared isLog switch. The tag is
 * "Logger> " plus the caller object's simple class name or a given name; appStart, test and both
 * err overloads log at error level, the rest at info.
 */
package d094.dmonster.d094;

import android.content.Context;
import android.util.Log;

public class Logger {


    /**
     * Shared mutable switch read by every method; setting it false silences all output from this
     * class.
     */
    public static boolean isLog = true;

    public static void appStart(Context appContext){
        if(isLog ) Log.e("Logger> " + appContext.getPackageName(),"*************************\n       " + appContext.getPackageName() + "\n       App Start\n*************************" );
    }

    public static void test(Object obj, String str) {
        // obj must be non-null, because getClass on null throws NullPointerException; the same
        // holds for every overload taking an Object caller.
        if(isLog ) Log.e("Logger> " + obj.getClass().getSimpleName(), str );
    }
    public static void flow(Object obj, String str) {
        if(isLog ) Log.i("Logger> " + obj.getClass().getSimpleName(), "flow >>> " + str );
    }
    public static void flow(String name, String str) {
        if(isLog ) Log.i("Logger> " + name, "flow >>> " + str );
    }

    public static void line(Object obj) {
        if(isLog ) Log.i("Logger> " + obj.getClass().getSimpleName(),"--------------------------------");
    }
    public static void value( Object obj, String name, String value ){
        // For a caller of class Foo, value(this, "count", 3) logs tag "Logger> Foo" with message
        // "count => 3".
        if(isLog ) Log.i("Logger> " + obj.getClass().getSimpleName(),name+" => "+ value);
    }
    public static void value( Object obj, String name, int value ){
        if(isLog ) Log.i("Logger> " + obj.getClass().getSimpleName(),name+" => "+ value);
    }
    public static void value( Object obj, String name, double value ){
        if(isLog ) Log.i("Logger> " + obj.getClass().getSimpleName(),name+" => "+ value);
    }
    public static void value( Object obj, String name, long value ){
        if(isLog ) Log.i("Logger> " + obj.getClass().getSimpleName(),name+" => "+ value);
    }
    public static void value( Object obj, String name, Object value ){
        if(isLog ) Log.i("Logger> " + obj.getClass().getSimpleName(),name+" => "+ value);
    }
    public static void err(Object obj, String name, Exception e) {
        // A null exception message is concatenated as the text null.
        if(isLog ) Log.e("Logger> " + obj.getClass().getSimpleName(),name +" >> "+ e.getClass().getSimpleName()+" => "+ e.getMessage());
    }
    public static void err(Object obj, String name) {
        if(isLog ) Log.e("Logger> " + obj.getClass().getSimpleName(),name);
    }


}
