/*
 * Feeds scripted lines to the Bukkit stub's console loop and compares all printed output with the
 * expected messages. Each run joins Al with both marionette permissions, Bo with none and Cy with
 * marionette.save, and ends the script with stop.
 */
package me.pelbevex.Marionette;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MarionetteTest {

	private String run(String script) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("join Al marionette.mn marionette.mnall\njoin Bo\njoin Cy marionette.save\n" + script + "stop\n").getBytes()));
		System.setOut(new PrintStream(printed));
		Bukkit.main(null);
		System.setOut(out);
		// Drops each section sign and the character after it, so colour codes don't appear in the
		// expected strings.
		return printed.toString().replaceAll("\u00a7.", "");
	}

	@Test
	public void mn() throws Exception {
		assertEquals("<Bo> hello there\n[to Al] [Marionette] You can't use this command on Cy.\n[to Al] [Marionette] Usage:\n[to Al] /mn [player] [command/text]\n",
				run("Al /mn Bo hello there\nAl /mn Cy\nAl /mn Dee\nBo /mn Al\n/mn Bo\n"));
	}

	@Test
	public void mnall() throws Exception {
		assertEquals("<Al> hi all\n<Bo> hi all\n[to Al] [Marionette] You can't use this command on Cy.\n",
				run("Al /mnall hi all\nBo /mnall\n"));
	}
}
