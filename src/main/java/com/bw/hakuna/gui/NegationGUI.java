/*
 * Swing panel that runs Negation drills with one button, and each click alternates between drawing
 * a new random task and revealing its negated form. The state field records which half comes next.
 * The translation, task and solution labels are refilled in that order from the one Negation
 * instance.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Negation;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NegationGUI extends JPanel implements ActionListener {
    /* command-line arguments */
    private String BAR = "|";
    private boolean BARCOL = false;	/* FIXME: not implemented */
    private boolean CHEATSHEET = false;	/* FIXME: not implemented */
    private int DELAY = 0;		/* FIXME: not implemented */
    private boolean LIST = false;	/* FIXME: not implemented */
    private boolean STATISTICS = false;	/* FIXME: not implemented */
    private boolean TRANSLATE = false;	/* FIXME: not implemented */
    
    public void cheatsheet() {
	
    }

    //-------------------------------------------------------------------------
    
    private Negation negation = new Negation();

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
     * 0 means the next click draws a new task and 1 means it shows the solution; click() flips the
     * value on every call.
     */
    int state = 0;
    public void click() {
	if (state == 0) { /* pull new word and show task for it */	    
	    // shuffle must run before the getters so that all three labels describe the same task.
	    negation.shuffle();
	    translation.setText("( " + negation.getSubjectName() + " " + BAR + " " + negation.getTempusName() + " " + BAR 
		+ " " + negation.getVerbName() + " )");
	    task.setText(negation.getSubject() + BAR + negation.getTempus() + BAR + negation.getVerb());
	    // Clears the previous answer so it does not stay under the new task.
	    solution.setText("");
	    button.setText("Show"); /* ready to show solution */
	    state = 1;
	} else { /* show solution */
	    solution.setText(negation.getNegSubject() + BAR + negation.getNegTempus() + BAR + negation.getNegVerb());
	    button.setText("Next");
	    state = 0;
	}
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
	click();
    }

    public NegationGUI() {
	// Five grid rows hold four components, so the bottom row stays empty.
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
	
	// Registering the panel itself as the listener routes every button press into click().
	button.addActionListener(this);
    }
}
