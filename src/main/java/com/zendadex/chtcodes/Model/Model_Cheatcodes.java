/*
 * Holds one cheat: its name and the code for PC, PlayStation and Xbox, each read and written
 * through a getter and setter. A field is null until its setter is called.
 */
package com.zendadex.chtcodes.Model;

public class Model_Cheatcodes {
    String PC;

    String PS;
    String Xbox;
    String Cheat_code_name;
    public Model_Cheatcodes() { }
    public String getCheat_code_name() {
        return Cheat_code_name;
    }

    public void setCheat_code_name(String cheat_code_name) {
        this.Cheat_code_name = cheat_code_name;
    }

    public String getPS() {
        return PS;
    }

    public void setPS(String PS) {
        this.PS = PS;
    }

    public String getXbox() {
        return Xbox;
    }

    public void setXbox(String xbox) {
        this.Xbox = xbox;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }
}
