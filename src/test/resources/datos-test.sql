-- Datos de las pruebas: se reponen antes de cada prueba (cuentas 90x, CUIT 20111111112, tags PRUEBA y SINSALDO)
REPLACE INTO cuentas (id, razonsocial, idpais, saldo, fvigencia, tagempresa) VALUES
	(901, 'Prueba', 1, 100, '2099-12-31', 'PRUEBA'), (902, 'Prueba vencida', 1, 50, '2020-01-01', 'VENCIDA'),
	(903, 'Prueba sin saldo', 1, 0, '2099-12-31', 'SINSALDO');
REPLACE INTO usuarios (id, apellido, email, celular, habilitado, tipo, servicio, idcuenta) VALUES
	(901, 'Prueba', 'prueba@nsc.localhost', '549111000901', 1, 'P', 'P', 901),
	(902, 'Vencido', 'vencido@nsc.localhost', '549111000902', 1, 'N', 'N', 902),
	(903, 'Sin saldo', 'sinsaldo@nsc.localhost', '549111000903', 1, 'N', 'N', 903),
	(904, 'Baja', 'baja@nsc.localhost', '549111000904', 0, 'N', 'N', 901);
REPLACE INTO cargas (id, idcta, idconcepto, fcompra, carga, saldo, fvigencia, estado) VALUES
	(901, 901, 1, '2026-01-01', 100, 100, '2099-12-31', 'V');
REPLACE INTO padron (id, denominacion) VALUES (20111111112, 'PERSONA EJEMPLO');
DELETE FROM rechazos WHERE cuitrechazos IN (20111111112, 20222222223);
INSERT INTO rechazos (cuitrechazos, cheque, rechazo, monto, causal, levanta, relcuit) VALUES
	(20111111112, 90001, '2026-01-10', 100, 1, NULL, 0), (20111111112, 90002, '2026-02-10', 50, 2, '2026-03-01', 0);
REPLACE INTO serviciosi (id, tag, texto, codigo, cargo) VALUES
	(901, 'PRUEBA', 'FARMACIA PRUEBA', '1111', '549111000901'), (902, 'PRUEBA', 'CLINICA PRUEBA', '2222', '549111000901'),
	(903, 'SINSALDO', 'FARMACIA SIN SALDO', '3333', '549111000903');
DELETE FROM smsserver_out WHERE recipient LIKE '5491199%';
