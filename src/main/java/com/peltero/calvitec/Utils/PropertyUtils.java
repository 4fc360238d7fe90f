/*
 * Reads Android system properties by running the getprop binary and parsing what it prints.
 * hasSystemProp scans the full listing for the key, and getSystemProp calls it first, then runs
 * getprop again with the key to read only the value. An absent property gives null and an existing
 * empty one gives an empty string.
 */
package com.peltero.calvitec.Utils;

import timber.log.Timber;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PropertyUtils{


    public static boolean hasSystemProp(String key){
        String line;
        BufferedReader input = null;
        Process p = null;
        boolean hasFound = false;
        try {
            // With no arguments getprop prints every property as "[key]: [value]"; matching the
            // bracketed key at the start of the line means "ro.a" does not match "[ro.ab]".
            p = new ProcessBuilder().command("/system/bin/getprop").redirectErrorStream(true).start();
            input = new BufferedReader(new InputStreamReader
                    (p.getInputStream()));
            line = input.readLine();
            while (line != null) {
                if(line.startsWith("[" + key + "]")){
                    hasFound = true;
                    break;
                }
                line = input.readLine();
            }
            input.close();
        } catch (IOException ignored) {

        } finally {
            // The process is destroyed in every case; an IOException leaves hasFound false unless
            // a match came first, so a failed read reports the key as missing.
            if(p != null){
                p.destroy();
            }
        }

        return hasFound;
    }

    public static String getSystemProp(String key){
        // Stays null if the property value could not be read
        String propValue = null;
        if(hasSystemProp(key)){
            String line;
            BufferedReader input = null;
            Process p = null;
            try {
                // With a key argument getprop prints only the raw value, on the first line.
                p = new ProcessBuilder().command("/system/bin/getprop",key).redirectErrorStream(true).start();
                input = new BufferedReader(new InputStreamReader
                        (p.getInputStream()));
                line = input.readLine();
                if(!line.equals("")){
                    Timber.d("getProp("+key+") = ["+line+"]");
                    propValue = line;
                } else {
                    Timber.d("getProp("+key+") = Not set");
                    propValue = "";
                }
                input.close();
            } catch (IOException ignored) {

            } finally {
                if(p != null){
                    p.destroy();
                }
            }
        } else {
            Timber.d("getProp("+key+") = Not existed");
            return null;
        }
        return propValue;
    }

}
