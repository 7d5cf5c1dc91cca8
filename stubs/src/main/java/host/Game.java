// The host's own driver, standing in for the game that runs the mod: it loads the mod as Forge does (../shared/HOST.md), and runs one client, with its real GLFW window, and its integrated server.
package host;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.lwjgl.glfw.GLFW;

public final class Game {
    /** Living targets placed in the world. */
    public static final EntityType<LivingEntity> TARGET = new EntityType<>(LivingEntity::new, "target", 0.6f, 1.95f);

    private static Game instance;

    public final Queue<Runnable> serverWork = new ArrayDeque<>();
    public final Queue<Runnable> clientWork = new ArrayDeque<>();
    public final ServerLevel level = new ServerLevel();
    public final Minecraft client;
    public final List<Object> mods = new ArrayList<>();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();
    private ServerPlayer clientConnection;
    private BufferedImage frame;
    private GuiGraphics lastGraphics;
    private int mouseX;
    private int mouseY;

    private Game() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: is there an X display (xvfb-run)?");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(Window.WIDTH, Window.HEIGHT, "Elemental Arts", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open the game window");
        GLFW.glfwShowWindow(handle);
        client = new Minecraft(new Window(handle));
        // Only presses get through here. Minecraft also passes key repeats to an open screen and
        // tracks releases, and this stub drops both.
        GLFW.glfwSetKeyCallback(handle, (window, key, scancode, action, mods) -> {
            if (action != GLFW.GLFW_PRESS) return;
            KeyMapping.click(key);
            if (client.f_91080_ != null) client.f_91080_.m_7933_(key, scancode, mods);
        });
    }

    /** The game, started with its mods on first use; one game runs in a JVM. */
    public static synchronized Game get() {
        if (instance == null) {
            instance = new Game();
            instance.loadMods();
        }
        return instance;
    }

    // ── Loading, as Forge does it ───────────────────────────────────────────

    private void loadMods() {
        try {
            ClassLoader loader = Game.class.getClassLoader();
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Matcher id = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
                if (!id.find()) throw new IllegalStateException(toml + " names no modId");
                loadMod(id.group(1), modRoot(toml.toURI()), loader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
        if (mods.isEmpty()) throw new IllegalStateException("No mod on the classpath (no META-INF/mods.toml)");
    }

    private static Path modRoot(URI toml) throws IOException {
        if (toml.getScheme().equals("jar")) {
            return FileSystems.newFileSystem(toml, Map.of()).getPath("/");
        }
        return Path.of(toml).getParent().getParent();
    }

    private void loadMod(String modId, Path root, ClassLoader loader) throws IOException, ReflectiveOperationException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace('/', '.').replaceAll("\\.class$", "");
                if (!name.endsWith("module-info") && !name.endsWith("package-info")) classes.add(Class.forName(name, false, loader));
            }
        }
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));

        IEventBus modBus = IEventBus.create();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Language.load(modId);
        mods.add(modClass.getDeclaredConstructor().newInstance());
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        for (ForgeRegistry<?> registry : ForgeRegistry.all()) modBus.post(new RegisterEvent(registry));
        modBus.post(new RegisterCapabilitiesEvent());
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runQueuedWork();
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        modBus.post(clientSetup);
        clientSetup.runQueuedWork();
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    // ── Players ─────────────────────────────────────────────────────────────

    /** The server-side player of the client, or null. */
    public ServerPlayer clientConnection() {
        return clientConnection;
    }

    public ServerPlayer player(String name) {
        return players.get(name);
    }

    /** A player joins: its saved capability data comes back, it logs in and becomes the client's player. */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6027_(0, 64, 0);
        CompoundTag caps = saved.get(name);
        if (caps != null) player.deserializeCaps(caps);
        level.m_7967_(player);
        players.put(name, player);
        clientConnection = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        client.f_91073_ = new ClientLevel();
        client.f_91074_ = new LocalPlayer(client.f_91073_, name);
        return player;
    }

    /** A player leaves; its capability data is saved for its next join. */
    public void leave(String name) {
        ServerPlayer player = players.remove(name);
        saved.put(name, player.serializeCaps());
        level.remove(player);
        if (player == clientConnection) {
            clientConnection = null;
            client.m_91152_(null);
            client.f_91074_ = null;
            client.f_91073_ = null;
        }
    }

    /** A player dies and respawns as a new player, which gets the old one's data through Clone. */
    public ServerPlayer respawn(String name) {
        ServerPlayer old = players.get(name);
        old.setHealth(0);
        old.invalidateCaps();
        level.remove(old);
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6027_(0, 64, 0);
        level.m_7967_(player);
        players.put(name, player);
        if (old == clientConnection) clientConnection = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** A living target placed in the world. */
    public LivingEntity placeTarget(double x, double y, double z) {
        LivingEntity target = TARGET.m_20615_(level);
        target.m_6027_(x, y, z);
        level.m_7967_(target);
        return target;
    }

    // ── Ticks ───────────────────────────────────────────────────────────────

    private static void runQueued(Queue<Runnable> work) {
        for (int n = work.size(); n > 0; n--) work.poll().run();
    }

    /** One tick: the client's (keys polled, queued work, tick events), then the server's (queued work, entities, motion sent) unless a pausing screen is open. */
    public void tick() {
        // Unlike Minecraft, whose integrated server runs on a thread of its own, the server's part
        // of the tick runs here in the same call, right after the client's.
        GLFW.glfwPollEvents();
        runQueued(clientWork);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (client.f_91080_ != null && client.f_91080_.m_7043_()) return;
        runQueued(serverWork);
        level.tick();
        sendMotion();
    }

    /** The server sends the motion of each entity marked as changed; the client's own player takes it on the client's next tick. */
    private void sendMotion() {
        for (Entity e : level.getEntities()) {
            // Unlike Minecraft, which also sends a flagged entity's motion to the clients tracking
            // it, only the client's own player gets its motion here. For any other entity the flag
            // is cleared and the motion dropped.
            if (!e.f_19864_) continue;
            e.f_19864_ = false;
            Vec3 motion = e.getDeltaMovement();
            if (e == clientConnection) clientWork.add(() -> { if (client.f_91074_ != null) client.f_91074_.setDeltaMovement(motion); });
        }
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) tick();
    }

    // ── Mouse and frames ────────────────────────────────────────────────────

    public void moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    /** A left click on the open screen at GUI coordinates. */
    public boolean click(int x, int y) {
        moveMouse(x, y);
        return client.f_91080_ != null && client.f_91080_.m_6375_(x, y, 0);
    }

    /** A left-button drag on the open screen, by (dx, dy) from (x, y). */
    public boolean drag(int x, int y, double dx, double dy) {
        moveMouse(x, y);
        return client.f_91080_ != null && client.f_91080_.m_7979_(x, y, 0, dx, dy);
    }

    /** A wheel turn on the open screen. */
    public boolean scroll(int x, int y, double delta) {
        moveMouse(x, y);
        return client.f_91080_ != null && client.f_91080_.m_6050_(x, y, delta);
    }

    /** Draws a frame: the world's backdrop, the HUD's overlays (an event after each), the open screen, then its tooltip. */
    public GuiGraphics renderFrame() {
        frame = new BufferedImage(Window.WIDTH, Window.HEIGHT, BufferedImage.TYPE_INT_ARGB);
        lastGraphics = new GuiGraphics(frame, Window.GUI_SCALE);
        Window window = client.m_91268_();
        // A flat fill stands in for the world that Minecraft draws here, using one colour when a
        // client level exists and another when it does not.
        lastGraphics.m_280509_(0, 0, window.getGuiScaledWidth(), window.m_85446_(), client.f_91073_ != null ? 0xFF79A6FF : 0xFF202020);
        if (client.f_91074_ != null) {
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(lastGraphics, overlay.type()));
        }
        if (client.f_91080_ != null) client.f_91080_.m_88315_(lastGraphics, mouseX, mouseY, 0f);
        lastGraphics.flush();
        return lastGraphics;
    }

    /** The last frame. */
    public BufferedImage frame() {
        return frame;
    }

    /** Saves the last frame as a PNG. */
    public Path saveFrame(Path file) {
        try {
            if (file.toAbsolutePath().getParent() != null) Files.createDirectories(file.toAbsolutePath().getParent());
            ImageIO.write(frame, "png", file.toFile());
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
