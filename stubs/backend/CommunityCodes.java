// Part of the stand-in for the app's backend, which can't be had: placeholder for the community codes, which another part registers.
package backend; public class CommunityCodes { public static void register(BackendServer server) { } }
