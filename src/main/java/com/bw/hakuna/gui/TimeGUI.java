/*
 * Swing panel that drills Time tasks with one button, and each click alternates between a newly
 * shuffled task and its solution. The state field decides which half runs. Only the task half
 * reshuffles, so the solution that is revealed matches the task shown.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Time;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TimeGUI extends JPanel implements ActionListener {
    /* command-line arguments */
    private boolean CHEATSHEET = false;		/* FIXME: not implemented */
    private int DELAY = 0;			/* FIXME: not implemented */
    private boolean LIST = false;		/* FIXME: not implemented */
    private boolean STATISTICS = false;		/* FIXME: not implemented */

    public void cheatsheet() {
	
    }

    //-------------------------------------------------------------------------

    private Time time = new Time();
    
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
     * 0 means the next click shuffles and shows a task; 1 means it reveals the solution.
     */
    int state = 0;
    public void click() {
	if (state == 0) { /* pull new word and show task for it */
	    time.shuffle();
	    task.setText(time.getTask());
	    // Blanks the old solution until the next click reveals the new one.
	    solution.setText("");
	    button.setText("Show"); /* ready to show solution */
	    state = 1;
	} else { /* show solution */
	    solution.setText(time.getSolution());
	    button.setText("Next");
	    state = 0;
	}
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
	click();
    }
    
    public TimeGUI() {
	// Five grid rows hold four components, so the last row stays empty.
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
	
	// Makes every button press call click().
	button.addActionListener(this);
    }
}
