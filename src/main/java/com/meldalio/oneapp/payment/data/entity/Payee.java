/*
 * Immutable, Serializable holder for the receiver of a bank transfer: a name, an Address and a
 * list of BankAccount entries. The list is stored exactly as passed in, so Java serialization of a
 * Payee also needs that list instance to be serializable.
 */
package com.meldalio.oneapp.payment.data.entity;

import java.io.Serializable;
import java.util.List;

public class Payee implements Serializable{

    private final List<BankAccount> bankAccount;
    private final Address address;
    private final String name;

    public Payee(List<BankAccount> bankAccount, Address address, String name) {
        this.bankAccount = bankAccount;
        this.address = address;
        this.name = name;
    }

    public List<BankAccount> getBankAccount() {
        return bankAccount;
    }

    public Address getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
