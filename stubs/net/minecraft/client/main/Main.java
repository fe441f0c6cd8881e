// Stand-in for the game's launcher (Minecraft and Fabric Loader are not served here). It does the
// loader's part (creates each client entrypoint named in fabric.mod.json and initializes it) and the
// game's part, from commands on standard input, one a line; see README.md.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class Main {
    public final class_310 client = new class_310();
    private final class_1937 world = new class_1937(true) {};
    private int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) System.out.println(game.run(line.trim()));
        }
    }

    /** The loader's part: each mod's client entrypoints, in the order of fabric.mod.json. */
    public Main() throws Exception {
        Enumeration<URL> mods = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (InputStreamReader reader = new InputStreamReader(mods.nextElement().openStream())) {
                JsonElement client = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").get("client");
                if (client == null) continue;
                // Only plain class-name strings are read; Fabric Loader also accepts objects
                // naming a language adapter and runs main entrypoints before client ones.
                for (JsonElement name : client.getAsJsonArray()) {
                    ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        }
    }

    /** Runs one command and returns the line to print. */
    public String run(String line) throws IOException {
        String[] a = line.split("\\s+");
        try {
            switch (a[0]) {
                case "attack": return attack(Float.parseFloat(a[1]), Double.parseDouble(a[2]));
                case "hurt":
                    client.field_1724.health = Math.max(0.0f, client.field_1724.health - Float.parseFloat(a[1]));
                    client.field_1724.field_6235 = 10;
                    return "health " + client.field_1724.health;
                case "tick": return tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "key": return key(a[1]);
                case "mouse":
                    mouseX = Integer.parseInt(a[1]);
                    mouseY = Integer.parseInt(a[2]);
                    return "mouse at " + mouseX + " " + mouseY;
                case "frame":
                    class_332 context = new class_332(class_310.WIDTH, class_310.HEIGHT);
                    render(context);
                    ImageIO.write(context.image, "png", new File(a[1]));
                    return "saved " + a[1];
                default: return "unknown command: " + line;
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return "bad command: " + line;
        }
    }

    private String attack(float pitch, double distance) {
        client.field_1724.pitch = pitch;
        class_1297 target = new class_1297() {};
        target.x = client.field_1724.x + distance;
        class_1269 result = class_1269.field_5811;
        for (AttackEntityCallback listener : AttackEntityCallback.EVENT.listeners()) {
            result = listener.interact(client.field_1724, world, class_1268.field_5808, target, new class_3966());
            if (result != class_1269.field_5811) break;
        }
        return result == class_1269.field_5811 ? "attacked" : "attack stopped";
    }

    private String tick(int count) {
        for (int i = 0; i < count; i++) {
            if (client.field_1724.field_6235 > 0) client.field_1724.field_6235--;
            for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(client);
        }
        return "ticked " + count + screen();
    }

    private String key(String name) {
        int code = name.equals("ESC") ? GLFW.GLFW_KEY_ESCAPE : name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : -1;
        if (code < 0) return "unknown key: " + name;
        if (client.field_1755 != null) {
            client.field_1755.method_25404(code, 0, 0);
        } else {
            for (class_304 key : KeyBindingHelper.KEYS) key.press(code);
        }
        return "pressed " + name + screen();
    }

    private String screen() {
        return client.field_1755 == null ? "" : ", screen " + client.field_1755.getClass().getSimpleName();
    }

    /** One frame: the HUD, then the open screen. */
    public void render(class_332 context) {
        class_9779 tickCounter = new class_9779() {};
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners()) listener.onHudRender(context, tickCounter);
        if (client.field_1755 != null) client.field_1755.method_25394(context, mouseX, mouseY, 0.0f);
    }
}
