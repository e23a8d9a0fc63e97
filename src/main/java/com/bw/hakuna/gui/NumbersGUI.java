/*
 * Swing panel that quizzes from a Numbers generator with a single button, and each click
 * alternates between showing a fresh task and revealing its solution. A state flag kept across
 * clicks decides which half runs. The generator is reshuffled only on the task half, so the
 * solution that is revealed belongs to the task on screen.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Numbers;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NumbersGUI extends JPanel implements ActionListener {
    /* command-line arguments */
    private boolean CHEATSHEET = false;		/* FIXME: not implemented */
    private int DELAY = 0;			/* FIXME: not implemented */
    private boolean LIST = false;		/* FIXME: not implemented */
    private boolean STATISTICS = false;		/* FIXME: not implemented */
    private boolean TRANSLATE = false;		/* FIXME: not implemented */
    
    public void cheatsheet() {
	
    }

    //-------------------------------------------------------------------------

    private Numbers numbers = new Numbers();

    public void print_statistics() {

    }

    public int quit() {
	return 0;
    }

    //-------------------------------------------------------------------------
    
    private JLabel translation = new JLabel("");
    private JLabel task = new JLabel("");
    private JLabel solution = new JLabel("");
    private JButton button = new JButton("Start");
    
    /**
     * 0 makes the next click draw and show a task; 1 makes it reveal that task's solution.
     */
    int state = 0;
    public void click() {
	if (state == 0) { /* pull new word and show task for it */
	    numbers.shuffle();
	    // Wraps the two names in parentheses, separated by a comma.
	    translation.setText("( " + numbers.getNounName() + ", " + numbers.getClassName() + " )");
	    task.setText(numbers.getTask());
	    solution.setText("");
	    button.setText("Show"); /* ready to show solution */
	    state = 1;
	} else { /* show solution */
	    solution.setText(numbers.getSolution());
	    button.setText("Next");
	    state = 0;
	}
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
	click();
    }
    
    public NumbersGUI() {
	// Four components sit in a five-row grid, so the last row stays empty; each gets a 400 by 30
	// preferred size.
	super(new GridLayout(5, 1));
	
	Dimension d = new Dimension(400, 30);
	translation.setPreferredSize(d);
	task.setPreferredSize(d);
	solution.setPreferredSize(d);
	button.setPreferredSize(d);
	
	add(translation);
	add(task);
	add(solution);
	add(button);
	
	// Makes every button press run click().
	button.addActionListener(this);
    }
}
