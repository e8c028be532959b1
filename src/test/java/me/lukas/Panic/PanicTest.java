package me.lukas.Panic;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** Runs each job as the stand-in console does, on the plug-in started from its plugin.yml. */
public class PanicTest {
    /**
     * Its constructor makes it the server that Bukkit.getServer returns, so the plug-in talks to
     * this instance.
     */
    private final Server server = new Server();
    private Player staff, bob;

    @Before
    public void start() throws Exception {
        // Reads plugin.yml there, registers its commands and calls onEnable, so target/classes
        // must already hold the built plug-in.
        server.load(new File("target/classes"));
        // Players must join before getPlayer below, which returns null for a name that is not
        // online; bob joins with no permissions.
        run("join staff elmo.staffmode elmo.freeze");
        run("join bob");
        staff = server.getPlayer("staff");
        bob = server.getPlayer("bob");
    }

    /** Runs a console line; true when the event it fired was cancelled. */
    private boolean run(String line) {
        // Joins and slash commands fire no event and give null, so they always count as not
        // cancelled.
        Event event = Console.run(server, line);
        return event != null && event.isCancelled();
    }

    private static String last(Player player) {
        // Throws if the player has no messages yet; colour codes are removed so assertions compare
        // plain text.
        return ChatColor.stripColor(player.messages.get(player.messages.size() - 1));
    }

    private static String slot(Player player, int slot) {
        // Gives "-" for an empty slot, otherwise material:data and name, for example "INK_SACK:10
        // Vanish Enabled".
        return Console.describe(player.getInventory().getItem(slot));
    }

    @Test
    public void staffTogglesTheKitAndCreativeMode() {
        // A book held before /staff, used to prove that leaving staff mode gives back this very
        // object.
        ItemStack own = new ItemStack(Material.BOOK);
        staff.getInventory().setItem(0, own);
        run("staff /staff");
        String kit = "";
        // Joins slots 0 to 8, each followed by ", ", to match the expected kit string below.
        for (int i = 0; i < 9; i++) {
            kit += slot(staff, i) + ", ";
        }
        assertEquals("ICE:0 Freeze, BOOK:0 Inventory checker, COMPASS:0 Teleport, STAINED_GLASS_PANE:15 EMPTY SLOT, "
                + "IRON_PICKAXE:0 xRay Checker, STAINED_GLASS_PANE:15 EMPTY SLOT, STAINED_GLASS_PANE:15 EMPTY SLOT, "
                + "INK_SACK:10 Vanish Enabled, WATCH:0 RANDOM TELEPORT, ", kit);
        assertEquals(GameMode.CREATIVE, staff.getGameMode());
        run("staff /staff");
        // assertSame rather than equals: the saved item must come back, not a rebuilt copy.
        assertSame(own, staff.getInventory().getItem(0));
        // Slot 8 held the watch in the kit and was empty before, so it must be empty again.
        assertEquals("-", slot(staff, 8));
        assertEquals(GameMode.SURVIVAL, staff.getGameMode());
        assertEquals("Staff-Mode is now disabled!", last(staff));
    }

    @Test
    public void commandsWithoutTheirPermissionShowTheUsageLine() {
        run("bob /staff");
        assertEquals("/staff", last(bob));
        assertEquals("-", slot(bob, 0));
        run("bob /sfreeze staff");
        assertEquals("/sfreeze <player>", last(bob));
        // staff is not frozen, so its damage event stays uncancelled.
        assertFalse(run("staff hurt"));
    }

    @Test
    public void sfreezeFreezesAndUnfreezes() {
        run("staff /sfreeze bob");
        assertEquals("You have been Frozen", last(bob));
        // The move to x=5 is cancelled, so bob stays at the spawn point 0 64 0 and is told why.
        run("bob move 5 64 0");
        assertEquals("0.0 64.0 0.0", bob.getLocation().toString());
        assertEquals("You are frozen! Wait For Staff to come.", last(bob));
        assertTrue(run("bob hurt"));
        // A second /sfreeze on the same player unfreezes him; the same move then goes through and
        // damage is allowed again.
        run("staff /sfreeze bob");
        run("bob move 5 64 0");
        assertEquals("5.0 64.0 0.0", bob.getLocation().toString());
        assertFalse(run("bob hurt"));
    }

    @Test
    public void sfreezeNeedsTheNameOfAnOnlinePlayer() {
        // No argument and an unknown name each get their own message instead of the usage line.
        run("staff /sfreeze");
        assertEquals("Please specify a player", last(staff));
        run("staff /sfreeze nobody");
        assertEquals("The name doesnt exist.", last(staff));
    }

    @Test
    public void freezeItemTogglesTheClickedPlayerAndOnlyNamesOtherEntities() {
        // ann enters and leaves staff mode before staff uses the kit; staff's freeze item must
        // still work afterwards.
        run("staff /staff");
        run("join ann elmo.staffmode");
        run("ann /staff");
        run("ann /staff");
        // Holds slot 0, the ice, and right-clicks bob, firing a PlayerInteractEntityEvent.
        run("staff use 0 bob");
        assertTrue(last(bob).startsWith("You have 5m till you get perm banned"));
        assertTrue(run("bob hurt"));
        run("staff use 0 bob");
        assertFalse(run("bob hurt"));
        // cow is not an online player, so the console builds a plain entity named cow; staff only
        // gets a message.
        run("staff use 0 cow");
        assertEquals("Cannot interact with a cow", last(staff));
    }

    @Test
    public void inventoryCheckerOpensTheInventoryReadOnly() {
        run("staff /staff");
        // Slot 1, the book, on bob opens bob's own inventory object for staff.
        run("staff use 1 bob");
        assertSame(bob.getInventory(), staff.opened);
        // Clicks by staff are cancelled while bob's own clicks are not.
        assertTrue(run("staff click"));
        assertFalse(run("bob click"));
    }

    @Test
    public void randomTeleportGoesToAnotherPlayerButNotToTheStaffItself() {
        run("staff /staff");
        // With bob removed only staff is online, so the watch has nobody else to go to.
        server.players.remove(bob);
        run("staff use 8");
        assertEquals("Staff-mode is now enabled", last(staff));
        server.players.add(bob);
        run("bob move 3 80 0");
        // The choice is random: it retries up to 100 times until staff holds bob's very Location
        // object, which only a teleport to bob sets.
        for (int i = 0; i < 100 && staff.getLocation() != bob.getLocation(); i++) {
            run("staff use 8");
        }
        assertSame(bob.getLocation(), staff.getLocation());
        assertEquals("Teleported to bob", last(staff));
    }

    @Test
    public void xrayCheckerTeleportsOnlyToPlayersAtOrBelowY40() {
        run("staff /staff");
        // At y=41 bob is above the limit, so 50 tries never move staff from spawn.
        run("bob move 3 41 0");
        for (int i = 0; i < 50; i++) {
            run("staff use 4");
        }
        assertEquals("0.0 64.0 0.0", staff.getLocation().toString());
        // At y=40 bob qualifies, and the loop retries until the random pick lands on him.
        run("bob move 3 40 0");
        for (int i = 0; i < 100 && staff.getLocation() != bob.getLocation(); i++) {
            run("staff use 4");
        }
        assertSame(bob.getLocation(), staff.getLocation());
    }

    @Test
    public void vanishItemShowsAndHidesTheStaff() {
        run("staff /staff");
        // The kit starts with vanish on; the first use turns it off, swaps the dye to data 8 and
        // tells bob that staff joined.
        run("staff use 7");
        assertEquals("INK_SACK:8 Vanish Disabled", slot(staff, 7));
        assertEquals("staff joined the server.", last(bob));
        assertEquals("You are not in vanish mode", last(staff));
        run("staff use 7");
        assertEquals("INK_SACK:10 Vanish Enabled", slot(staff, 7));
        // canSee reads bob's hidden set, which hidePlayer fills.
        assertFalse(bob.canSee(staff));
        assertEquals("staff left the server.", last(bob));
        assertEquals("You are in vanish mode", last(staff));
        run("staff use 7");
        assertTrue(bob.canSee(staff));
        // Vanish is on again when /staff leaves staff mode, and staff must end up visible to bob.
        run("staff use 7");
        run("staff /staff");
        assertTrue(bob.canSee(staff));
    }

    @Test
    public void emptySlotPaneIsCancelled() {
        run("staff /staff");
        // Using the filler pane in slot 3 is cancelled.
        assertTrue(run("staff use 3"));
        // A book put in slot 2 in place of the compass is not cancelled.
        staff.getInventory().setItem(2, new ItemStack(Material.BOOK));
        assertFalse(run("staff use 2"));
    }
}
