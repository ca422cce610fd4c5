-- Base de datos planetasms: tablas de la plataforma y datos para operar.
-- mysql -u root < src/main/resources/planetasms.sql
CREATE DATABASE IF NOT EXISTS planetasms CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'nsc'@'localhost' IDENTIFIED BY 'nsc';
GRANT ALL PRIVILEGES ON planetasms.* TO 'nsc'@'localhost';
USE planetasms;

CREATE TABLE IF NOT EXISTS pais (
	id BIGINT AUTO_INCREMENT PRIMARY KEY
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS cuentas (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	razonsocial VARCHAR(100), domicilio VARCHAR(100), localidad VARCHAR(60), jurisdiccion VARCHAR(60),
	idpais BIGINT, cp VARCHAR(10), tipocontribuyente VARCHAR(30), nroibrutos VARCHAR(20),
	cuit VARCHAR(13), saldo DOUBLE NOT NULL DEFAULT 0, fvigencia DATE, tagempresa VARCHAR(20)
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS usuarios (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	apellido VARCHAR(60), email VARCHAR(100), celular VARCHAR(20), habilitado INT NOT NULL DEFAULT 1,
	tipo VARCHAR(1), servicio VARCHAR(1), idcuenta BIGINT
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS cfacturacion (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	descripcion VARCHAR(60), valor DOUBLE NOT NULL
) ENGINE=InnoDB;

-- Paquetes comprados por cada cuenta: estado V vigente, P parcial, C consumido
CREATE TABLE IF NOT EXISTS cargas (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	idcta BIGINT NOT NULL, idconcepto BIGINT NOT NULL,
	fcompra DATE, carga DOUBLE NOT NULL, saldo DOUBLE NOT NULL, fvigencia DATE, estado VARCHAR(1)
) ENGINE=InnoDB;

-- Tablas del gateway SMS: entrantes, salientes y llamadas
CREATE TABLE IF NOT EXISTS smsserver_in (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	process BIGINT NOT NULL DEFAULT 0, originator VARCHAR(20), type CHAR(1), encoding CHAR(1),
	message_date DATETIME, receive_date DATETIME, text VARCHAR(1000), gateway_id VARCHAR(64)
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS smsserver_out (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	recipient VARCHAR(20) NOT NULL, text VARCHAR(1000), create_date DATETIME, originator VARCHAR(20),
	encoding CHAR(1), status_report BIGINT, flash_sms BIGINT, src_port BIGINT, dst_port BIGINT,
	sent_date DATETIME, ref_no VARCHAR(64), priority VARCHAR(1), errors BIGINT, gateway_id VARCHAR(64), status CHAR(1)
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS smsserver_calls (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	call_date DATETIME, gateway_id VARCHAR(64), caller_id VARCHAR(20)
) ENGINE=InnoDB;

CREATE TABLE IF NOT EXISTS padron (
	id BIGINT PRIMARY KEY,
	denominacion VARCHAR(100)
) ENGINE=InnoDB;

-- causal: 1 = V, 2 = F, 3 = R (la letra de la consulta SMS)
CREATE TABLE IF NOT EXISTS rechazos (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	cuitrechazos BIGINT NOT NULL, cheque BIGINT, rechazo DATE, monto DOUBLE, causal INT,
	levanta DATE, l2523616 VARCHAR(20), l2523638 VARCHAR(20), relcuit BIGINT, pago VARCHAR(20)
) ENGINE=InnoDB;

-- Consultas "TAG#concepto": cargo es el celular de la cuenta que paga la consulta
CREATE TABLE IF NOT EXISTS serviciosi (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	tag VARCHAR(20) NOT NULL, texto VARCHAR(160), codigo VARCHAR(60), cargo VARCHAR(20)
) ENGINE=InnoDB;

INSERT IGNORE INTO pais (id) VALUES (1);
INSERT IGNORE INTO cfacturacion (id, descripcion, valor) VALUES
	(1, 'Paquete SMS', 1.00),
	(2, 'Consulta Cheques Sintetica', 2.00),
	(3, 'Consulta Cheques Analitica', 1.50),
	(4, 'Consulta Info', 1.00),
	(5, 'Solicitud Turno', 1.00);
-- Cuenta del servicio: su usuario (celular 999999) es el remitente de todas las respuestas
INSERT IGNORE INTO cuentas (id, razonsocial, idpais, saldo, fvigencia, tagempresa) VALUES
	(1, 'NSC Servicios', 1, 100000, '2099-12-31', 'NSC'),
	(2, 'Cliente Demo', 1, 1000, '2099-12-31', 'DEMO');
INSERT IGNORE INTO usuarios (id, apellido, email, celular, habilitado, tipo, servicio, idcuenta) VALUES
	(1, 'Servicio NSC', 'servicio@nsc.localhost', '999999', 1, 'P', 'N', 1),
	(2, 'Cliente Demo', 'cliente@nsc.localhost', '541155550000', 1, 'N', 'P', 2);
INSERT IGNORE INTO cargas (id, idcta, idconcepto, fcompra, carga, saldo, fvigencia, estado) VALUES
	(1, 1, 1, '2026-01-01', 100000, 100000, '2099-12-31', 'V'),
	(2, 2, 1, '2026-01-01', 1000, 1000, '2099-12-31', 'V');
INSERT IGNORE INTO padron (id, denominacion) VALUES (30500010912, 'EMPRESA DEMO SA');
INSERT IGNORE INTO rechazos (id, cuitrechazos, cheque, rechazo, monto, causal, levanta, relcuit) VALUES
	(1, 30500010912, 1001, '2026-03-02', 1500.50, 1, NULL, 0),
	(2, 30500010912, 1002, '2026-05-10', 300.00, 2, '2026-06-01', 0);
INSERT IGNORE INTO serviciosi (id, tag, texto, codigo, cargo) VALUES
	(1, 'DEMO', 'FARMACIA CENTRAL', '4555-1234', '541155550000'),
	(2, 'DEMO', 'FARMACIA NORTE', '4555-9876', '541155550000');
