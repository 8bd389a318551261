/*
 * Holds one element of the "drugs" array as nine strings that Gson fills by reflection; eight
 * carry SerializedName because their JSON keys are snake_case or capitalized while the fields are
 * camel-case.
 */
package com.quatanor.therapeftikaprotokollasyntagografisis.pojos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Index5Pojo implements Serializable {

    /**
     * The JSON key eof_code maps here; renaming the Java field is only safe while the annotation
     * stays.
     */
    @SerializedName("eof_code")
    private String eofCode;

    /**
     * Gson compares key names case-sensitively, so a key sent as lowercase diarkeia would leave
     * this field null.
     */
    @SerializedName("Diarkeia")
    private String diarkeia;

    /**
     * Unannotated, so it binds to a key spelled exactly name.
     */
    private String name;

    @SerializedName("PosotitaDrastikis")
    private String posotitaDrastikis;

    @SerializedName("Morfi")
    private String morfi;

    @SerializedName("PerigrafiEtairias")
    private String perigrafiEtairias;

    /**
     * Values are kept as received strings; no field here is converted or validated.
     */
    @SerializedName("Dosologia")
    private String dosologia;

    @SerializedName("MonadaMetrisis")
    private String monadaMetrisis;

    @SerializedName("Syxnotita")
    private String syxnotita;

    public String getEofCode() {
        return eofCode;
    }

    public void setEofCode(String eofCode) {
        this.eofCode = eofCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosotitaDrastikis() {
        return posotitaDrastikis;
    }

    public void setPosotitaDrastikis(String posotitaDrastikis) {
        this.posotitaDrastikis = posotitaDrastikis;
    }

    public String getMorfi() {
        return morfi;
    }

    public void setMorfi(String morfi) {
        this.morfi = morfi;
    }

    public String getPerigrafiEtairias() {
        return perigrafiEtairias;
    }

    public void setPerigrafiEtairias(String perigrafiEtairias) {
        this.perigrafiEtairias = perigrafiEtairias;
    }

    public String getDosologia() {
        return dosologia;
    }

    public void setDosologia(String dosologia) {
        this.dosologia = dosologia;
    }

    public String getMonadaMetrisis() {
        return monadaMetrisis;
    }

    public void setMonadaMetrisis(String monadaMetrisis) {
        this.monadaMetrisis = monadaMetrisis;
    }

    public String getSyxnotita() {
        return syxnotita;
    }

    public void setSyxnotita(String syxnotita) {
        this.syxnotita = syxnotita;
    }

    /**
     * Getters and setters only read and write the fields; keys missing from the JSON leave them
     * null.
     */
    public String getDiarkeia() {
        return diarkeia;
    }

    public void setDiarkeia(String diarkeia) {
        this.diarkeia = diarkeia;
    }
}
