/*
 * Builds each tab panel directly and drives it through clickTwice, then checks the task and
 * solution texts against patterns that follow the formats of the drill classes behind them.
 */
package com.bw.hakuna.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/**
 * Each tab, created headless and clicked twice: a task, then its solution.
 */
class GUITest {

    /* the tabs hold translation, task, solution and button in this order */
    private static String[] clickTwice(JPanel tab) {
	// The casts depend on this component order, and a reordered panel fails with a
	// ClassCastException rather than a wrong text.
	JButton button = (JButton) tab.getComponent(3);
	button.doClick();
	assertEquals("Show", button.getText());
	assertEquals("", ((JLabel) tab.getComponent(2)).getText());
	String task = ((JLabel) tab.getComponent(1)).getText();
	button.doClick();
	assertEquals("Next", button.getText());
	// The second click only reveals the solution, so the task label must not change.
	assertEquals(task, ((JLabel) tab.getComponent(1)).getText());
	return new String[] { task, ((JLabel) tab.getComponent(2)).getText() };
    }

    @Test
    void negationTab() {
	String[] shown = clickTwice(new NegationGUI());
	assertTrue(shown[0].matches("[a-z]*\\|[a-z]*\\|[a-z ]+"), shown[0]);
	assertTrue(shown[1].matches("[a-z]*\\|[a-z]*\\|[a-z ]+"), shown[1]);
    }

    @Test
    void numbersTab() {
	String[] shown = clickTwice(new NumbersGUI());
	// Matches a bare number, or a number and a noun as in "3 kitabu".
	assertTrue(shown[0].matches("[0-9]+( [a-z]+)?"), shown[0]);
	assertTrue(shown[1].matches("[a-z ]+"), shown[1]);
    }

    @Test
    void timeTab() {
	String[] shown = clickTwice(new TimeGUI());
	assertTrue(shown[0].matches("[0-2][0-9]:[0-5][0-9]"), shown[0]);
	assertTrue(shown[1].matches("saa [a-z ]+ (usiku|asubuhi|mchana|jioni)"), shown[1]);
    }
}
