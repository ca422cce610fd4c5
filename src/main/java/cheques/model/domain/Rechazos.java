/*
 * Holds one rejected-cheque record, with a plain getter and setter for each field.
 */
package cheques.model.domain;

import java.io.Serializable;
import java.util.Date;

public class Rechazos implements Serializable {

	

	private static final long serialVersionUID = -2287601694151500522L;

	/**
	 * Identifier; the constructor without it leaves it at 0, as in the test that saves a new
	 * record.
	 */
	private long id;
    /**
     * The CUIT the record belongs to; every lookup in RechazosDAOImpl except deletion filters on
     * it.
     */
    private long cuitrechazos;
    private long cheque;
    private Date rechazo;
    private double monto;
    /**
     * Numeric code that busChequesxCuitCondicion matches against its condicion argument.
     */
    private int causal;
    /**
     * Whether this is null decides if busChequesImpxCuit or busChequesPagxCuit returns the record.
     */
    private Date levanta;
    private String l2523616;
    private String l2523638;
    private long relcuit;
    private String pago;
    

    public Rechazos() {
    }

    public Rechazos(long id, long cuitrechazos, long cheque, Date rechazo, double monto , int causal,
    		        Date levanta,  String l2523616,  String l2523638, long relcuit, String pago ) {
      this.id = id;
      this.cuitrechazos = cuitrechazos;
      this.cheque = cheque;
      this.rechazo= rechazo;
      this.monto = monto;
      this.causal = causal;
      this.levanta = levanta;
      this.l2523616 = l2523616;
      this.l2523638 = l2523638;
      this.relcuit = relcuit;
      this.pago = pago;
      
    }

    
    /**
     * Same as the full constructor but without id, so id keeps its default of 0.
     */
    public Rechazos(long cuitrechazos, long cheque, Date rechazo, double monto , int causal,
    		        Date levanta,  String l2523616,  String l2523638, long relcuit, String pago ) {
      this.cuitrechazos = cuitrechazos;
      this.cheque = cheque;
      this.rechazo= rechazo;
      this.monto = monto;
      this.causal = causal;
      this.levanta = levanta;
      this.l2523616 = l2523616;
      this.l2523638 = l2523638;
      this.relcuit = relcuit;
      this.pago = pago;   
    }

    
    
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCuitrechazos() {
		return cuitrechazos;
	}

	public void setCuitrechazos(long cuitrechazos) {
		this.cuitrechazos = cuitrechazos;
	}

	public long getCheque() {
		return cheque;
	}

	public void setCheque(long cheque) {
		this.cheque = cheque;
	}

	public Date getRechazo() {
		return rechazo;
	}

	public void setRechazo(Date rechazo) {
		this.rechazo = rechazo;
	}

	/**
	 * The field is a primitive double, so the value is autoboxed into a Double on return.
	 */
	public Double getMonto() {
		return monto;
	}

	/**
	 * Assigning the Double to the primitive field unboxes it, so a null argument throws
	 * NullPointerException.
	 */
	public void setMonto(Double monto) {
		this.monto = monto;
	}

	public int getCausal() {
		return causal;
	}

	public void setCausal(int causal) {
		this.causal = causal;
	}

	public Date getLevanta() {
		return levanta;
	}

	public void setLevanta(Date levanta) {
		this.levanta = levanta;
	}

	public String getL2523616() {
		return l2523616;
	}

	public void setL2523616(String l2523616) {
		this.l2523616 = l2523616;
	}

	public String getL2523638() {
		return l2523638;
	}

	public void setL2523638(String l2523638) {
		this.l2523638 = l2523638;
	}


	public long getRelcuit() {
		return relcuit;
	}

	public void setRelcuit(long relcuit) {
		this.relcuit = relcuit;
	}

	public String getPago() {
		return pago;
	}

	public void setPago(String pago) {
		this.pago = pago;
	}

	    

}
