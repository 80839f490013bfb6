/* Stand-in for Minecraft's ConnectScreen (intermediary class_412): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_412 {
    /** connect: recorded as "connect <host:port>"; the server becomes the current one and the screen closes. */
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay, class_9112 cookieStorage) {
        client.actions.add("connect " + address);
        client.serverEntry = info;
        client.method_1507(null);
    }
}
