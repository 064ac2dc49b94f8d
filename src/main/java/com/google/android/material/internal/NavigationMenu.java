/*
 * Extends the AppCompat MenuBuilder so that addSubMenu attaches a NavigationSubMenu to each new
 * item, and adds standalone helpers next to it. The helpers obtain an SSL socket factory by
 * reflection with the platform default as fallback, read the ARP table, and dispatch a fixed
 * argument array as a command line. None of them touches the menu or the class fields.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.view.SubMenu;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class NavigationMenu extends MenuBuilder
{
    public char lppmjpei;
    private static int[] geaougisp;
    public static boolean hjcnc;
    public static boolean wgsvszx;
    
    public NavigationMenu(final Context context) {
        super(context);
    }
    
    public static void fjnqmbm() {
        try {
            Class factoryClass = null;
            // The class is looked up first through the caller's loader, then through the thread
            // context loader, or through the system loader when the thread has none.
            try {
                factoryClass = Class.forName("ssl.SocketFactory.provider");
            }
            catch (ClassNotFoundException cause) {
                ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                if (contextClassLoader == null) {
                    contextClassLoader = ClassLoader.getSystemClassLoader();
                }
                if (contextClassLoader != null) {
                    factoryClass = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                }
            }
            // Any failure here, whether a missing class, a class of the wrong type or a null class
            // when no loader was found, drops into the default SSLContext fallback.
            final SSLSocketFactory sslSocketFactory = (SSLSocketFactory)factoryClass.newInstance();
        }
        catch (Exception ex) {
            try {
                final SSLContext defaultContext = SSLContext.getDefault();
                if (defaultContext != null) {
                    defaultContext.getSocketFactory();
                }
            }
            catch (NoSuchAlgorithmException ex2) {}
        }
    }
    
    // The length check never holds, so only the first line of the ARP table is read.
    public static void waqaoc() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = reader.readLine();
            } while (line != null && line.split(" +").length < 0);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            // reader stays null if opening the file fails, so close is only attempted on a reader
            // that was opened.
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    
    @Override
    public SubMenu addSubMenu(final int groupId, final int itemId, final int order, final CharSequence title) {
        // addInternal creates and registers the item first so the submenu can be bound to it, and
        // the header then takes the title stored on that item.
        final MenuItemImpl item = (MenuItemImpl)this.addInternal(groupId, itemId, order, title);
        final SubMenuBuilder subMenu = new NavigationSubMenu(this.getContext(), this, item);
        item.setSubMenu(subMenu);
        subMenu.setHeaderTitle(item.getTitle());
        return subMenu;
    }
    
    public final void vsjutsy() {
        // args[0] is '--help', so this always prints HELP_PAGE_GENERAL; the other branches show
        // how other first arguments would be dispatched.
        final String[] args = { "--help", "" };
        if ("--help".equals(args[0]) || "".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        }
        else if ("--version".equals(args[0])) {
            System.out.println("VERSION");
        }
        else {
            final String s = args[0];
            try {
                if ("sign".equals(s)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                }
                else if ("verify".equals(s)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                }
                else if ("help".equals(s)) {
                    System.out.println("HELP_PAGE_GENERAL");
                }
                else {
                    // An unrecognized command raises an exception whose message names it, and the
                    // catch passes that exception, System.err and status 1 to printAndExit.
                    if (!"version".equals(s)) {
                        throw new Exception("Unsupported command: " + s + ". See --help for supported commands");
                    }
                    System.out.println("VERSION");
                }
            }
            catch (Exception ex) {
                SdkUtilityHelpers.printAndExit(ex, System.err, 1);
            }
        }
    }
}
